// Stands in for ML Kit's Barcode: one barcode ZXing decoded, its typed value taken from ZXing's
// ParsedResult where ZXing has that kind (ZXing parses no driver licenses: driverLicense stays null).
package com.google.mlkit.vision.barcode.common;

import static com.google.zxing.BarcodeFormat.*;

import android.graphics.Point;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Barcode {
    /** ZXing's formats in the order of ML Kit's format bits: CODE_128 is 1, CODE_39 2, ... AZTEC 4096. */
    public static final BarcodeFormat[] FORMATS = {CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF_417, AZTEC};
    /** ML Kit's value types in the order of ZXing's ParsedResultType (ADDRESSBOOK: CONTACT_INFO 1, ..., VIN: UNKNOWN 0). */
    private static final int[] TYPES = {1, 2, 5, 8, 7, 10, 4, 6, 11, 9, 3, 0};

    /**
     * Public fields here; ML Kit's Barcode exposes these through getters such as getRawValue() and
     * getFormat().
     */
    public final String rawValue, displayValue;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final int format, valueType;
    public UrlBookmark url;
    public Email email;
    public Phone phone;
    public Sms sms;
    public GeoPoint geoPoint;
    public WiFi wifi;
    public ContactInfo contactInfo;
    public CalendarEvent calendarEvent;
    public DriverLicense driverLicense;

    public Barcode(Result r) {
        rawValue = r.getText();
        // rawBytes is the text re-encoded as UTF-8, not the payload bytes ML Kit reads from the
        // symbol, so binary content differs.
        rawBytes = rawValue.getBytes(StandardCharsets.UTF_8);
        cornerPoints = Arrays.stream(r.getResultPoints()).filter(Objects::nonNull)
                .map(p -> new Point(Math.round(p.getX()), Math.round(p.getY()))).toArray(Point[]::new);
        format = 1 << Arrays.asList(FORMATS).indexOf(r.getBarcodeFormat());
        ParsedResult p = ResultParser.parseResult(r);
        displayValue = p.getDisplayResult();
        valueType = TYPES[p.getType().ordinal()];
        if (p instanceof URIParsedResult u) url = new UrlBookmark(u.getTitle(), u.getURI());
        if (p instanceof EmailAddressParsedResult m) email = new Email(at(m.getTos(), 0), m.getSubject(), m.getBody(), 0);
        if (p instanceof TelParsedResult t) phone = new Phone(t.getNumber(), 0);
        if (p instanceof SMSParsedResult s) sms = new Sms(at(s.getNumbers(), 0), s.getBody());
        if (p instanceof GeoParsedResult g) geoPoint = new GeoPoint(g.getLatitude(), g.getLongitude());
        if (p instanceof WifiParsedResult w) wifi = new WiFi(w.getSsid(), w.getPassword(), kind(w.getNetworkEncryption(), "NOPASS", "WPA", "WEP"));
        if (p instanceof AddressBookParsedResult a) contactInfo = new ContactInfo(a);
        if (p instanceof CalendarParsedResult c) calendarEvent = new CalendarEvent(c);
    }

    private static String at(String[] a, int i) { return a == null || i >= a.length ? null : a[i]; }

    /** 1 + the index of the first name the ZXing type word contains; 0 (ML Kit's unknown) for none. */
    private static int kind(String type, String... names) {
        for (int k = 0; type != null && k < names.length; k++) if (type.toUpperCase(Locale.ROOT).contains(names[k])) return k + 1;
        return 0;
    }

    public static class UrlBookmark {
        public final String title, url;
        UrlBookmark(String title, String url) { this.title = title; this.url = url; }
    }

    public static class Email {
        public final String address, subject, body;
        public final int type;
        Email(String address, String subject, String body, int type) { this.address = address; this.subject = subject; this.body = body; this.type = type; }
    }

    public static class Phone {
        public final String number;
        public final int type;
        Phone(String number, int type) { this.number = number; this.type = type; }
    }

    public static class Sms {
        public final String phoneNumber, message;
        Sms(String phoneNumber, String message) { this.phoneNumber = phoneNumber; this.message = message; }
    }

    public static class GeoPoint {
        public final double lat, lng;
        GeoPoint(double lat, double lng) { this.lat = lat; this.lng = lng; }
    }

    public static class WiFi {
        public final String ssid, password;
        /** 1 open, 2 WPA, 3 WEP. */
        public final int encryptionType;
        WiFi(String ssid, String password, int encryptionType) { this.ssid = ssid; this.password = password; this.encryptionType = encryptionType; }
    }

    public static class PersonName {
        public String first, last, middle, prefix, suffix, formattedName, pronunciation;
    }

    public static class Address {
        public final String[] addressLines;
        public final int type;
        Address(String line, int type) { this.addressLines = new String[] {line}; this.type = type; }
    }

    public static class ContactInfo {
        public PersonName name;
        public final String organization, title;
        public final List<Phone> phones = new ArrayList<>();
        public final List<Email> emails = new ArrayList<>();
        public final List<String> urls = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();

        ContactInfo(AddressBookParsedResult a) {
            if (at(a.getNames(), 0) != null) {
                // Only formattedName and pronunciation are set; first, last and the other parts
                // stay null, where ML Kit fills them from the vCard name.
                name = new PersonName();
                name.formattedName = a.getNames()[0];
                name.pronunciation = a.getPronunciation();
            }
            organization = a.getOrg();
            title = a.getTitle();
            String[] s = a.getPhoneNumbers();
            for (int i = 0; s != null && i < s.length; i++) phones.add(new Phone(s[i], kind(at(a.getPhoneTypes(), i), "WORK", "HOME", "FAX", "CELL")));
            s = a.getEmails();
            for (int i = 0; s != null && i < s.length; i++) emails.add(new Email(s[i], null, null, kind(at(a.getEmailTypes(), i), "WORK", "HOME")));
            if (a.getURLs() != null) urls.addAll(Arrays.asList(a.getURLs()));
            s = a.getAddresses();
            for (int i = 0; s != null && i < s.length; i++) addresses.add(new Address(s[i], kind(at(a.getAddressTypes(), i), "WORK", "HOME")));
        }
    }

    public static class CalendarDateTime {
        public final String rawValue;
        /**
         * rawValue is an ISO-8601 UTC instant rebuilt from the parsed date, not the event's own
         * text as in ML Kit, and there are no separate year, month or time fields.
         */
        CalendarDateTime(Date d) { rawValue = Instant.ofEpochMilli(d.getTime()).toString(); }
    }

    public static class CalendarEvent {
        /**
         * status is always null here; ML Kit reads it from the event.
         */
        public final String description, location, organizer, summary, status = null;
        public final CalendarDateTime start, end;

        CalendarEvent(CalendarParsedResult c) {
            description = c.getDescription();
            location = c.getLocation();
            organizer = c.getOrganizer();
            summary = c.getSummary();
            start = c.getStart() == null ? null : new CalendarDateTime(c.getStart());
            end = c.getEnd() == null ? null : new CalendarDateTime(c.getEnd());
        }
    }

    public static class DriverLicense {
        public String addressCity, addressState, addressStreet, addressZip, birthDate, documentType, expiryDate,
                firstName, gender, issueDate, issuingCountry, lastName, licenseNumber, middleName;
    }
}
