/*
 * Bridges a web page's barcode calls to Google Play services and ML Kit on Android. Live scans go
 * through the lazily built `GmsBarcodeScanner`, whose `launch` callback result is turned into a
 * resolve or reject. Image files are decoded and run through an ML Kit detector, after the
 * detector's module is installed if it is missing. Camera-preview, torch and zoom calls answer
 * with fixed values or an UNAVAILABLE rejection. Format names become bit flags through the
 * companion's `FORMATS` table, and every result is serialized by `barcodeToJson`.
 */
package com.dorletec.template.plugins

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import com.getcapacitor.PermissionState
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.getcapacitor.annotation.Permission
import com.getcapacitor.annotation.PermissionCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.dorletec.template.GmsBarcodeScanner
import org.json.JSONArray
import java.io.File
import java.util.Locale

/**
 * The `BarcodeScanner` plugin: scans run in Google Play services' full-screen code scanner,
 * which brings its own camera, flashlight and zoom. There is no camera preview for the page,
 * so the preview, zoom and torch calls are answered without one.
 */
@CapacitorPlugin(
    name = "BarcodeScanner",
    permissions = [Permission(strings = [Manifest.permission.CAMERA], alias = BarcodeScannerPlugin.CAMERA)],
)
/**
 * Every permission call below goes through the `CAMERA` alias declared in this annotation, so the
 * alias and the constant must stay equal.
 */
class BarcodeScannerPlugin : Plugin() {

    /** Built on first use, once the activity is attached. */
    private val scanner: GmsBarcodeScanner by lazy { GmsBarcodeScanner(activity) { _, _ -> } }

    /**
     * Reads the app manifest through Capacitor; when the camera permission isn't declared, each
     * permission method resolves as granted without asking.
     */
    private fun cameraDeclared(): Boolean = isPermissionDeclared(CAMERA)

    /**
     * Called by name from `requestPermissionForAlias` once the system dialog closes. The request's
     * original method decides the answer: `checkPermission` gets the detailed object, and any
     * other method, such as `requestPermissions`, gets Capacitor's per-alias state map.
     */
    @PermissionCallback
    private fun cameraPermsCallback(call: PluginCall) {
        // The match is on the exact string, so renaming `checkPermission` would send its answers
        // to the other branch.
        when (call.methodName) {
            "checkPermission" -> communityPermission(call)
            else -> super.checkPermissions(call)
        }
    }

    // ---------------------------------------------------------------------
    // Permissions: only the camera permission is reported.
    // ---------------------------------------------------------------------

    private fun communityPermission(call: PluginCall) {
        // `granted` comes from the system itself, while the other flags come from Capacitor's view
        // of the alias.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val state = getPermissionState(CAMERA)
        // Worked cases: PROMPT gives denied false, asked false, neverAsked true; DENIED gives
        // denied true, asked true, neverAsked false. `restricted` and `unknown` are always false
        // here.
        call.resolve(
            JSObject()
                .put("granted", granted)
                .put("denied", state == PermissionState.DENIED)
                .put("asked", state != PermissionState.PROMPT)
                .put("neverAsked", state == PermissionState.PROMPT)
                .put("restricted", false)
                .put("unknown", false),
        )
    }

    /** With `force`, asks for the camera permission when it isn't granted yet. */
    @PluginMethod
    fun checkPermission(call: PluginCall) {
        // The shape differs from `communityPermission`: only `granted` is set, with no other keys.
        if (!cameraDeclared()) {
            call.resolve(JSObject().put("granted", true))
            return
        }
        val state = getPermissionState(CAMERA)
        // `getBoolean` returns a nullable Boolean, so `== true` treats both a missing and a false
        // `force` as no request. An already granted permission is never asked for again.
        if (state != PermissionState.GRANTED && call.getBoolean("force", false) == true) {
            requestPermissionForAlias(CAMERA, call, "cameraPermsCallback")
        } else {
            communityPermission(call)
        }
    }

    @PluginMethod
    override fun checkPermissions(call: PluginCall) {
        // Keyed by the alias, as Capacitor's own answer is, so callers read the same key in both
        // cases.
        if (!cameraDeclared()) {
            call.resolve(JSObject().put(CAMERA, "granted"))
            return
        }
        super.checkPermissions(call)
    }

    @PluginMethod
    override fun requestPermissions(call: PluginCall) {
        // Without a manifest entry, asking the system would not work, so the call reports granted
        // instead.
        if (!cameraDeclared()) {
            call.resolve(JSObject().put(CAMERA, "granted"))
            return
        }
        requestPermissionForAlias(CAMERA, call, "cameraPermsCallback")
    }

    // ---------------------------------------------------------------------
    // Availability.
    // ---------------------------------------------------------------------

    @PluginMethod
    fun isSupported(call: PluginCall) {
        // Only the exact SUCCESS result counts as supported; every other connection result, such
        // as a missing or outdated service, gives false.
        val supported = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        call.resolve(JSObject().put("supported", supported))
    }

    @PluginMethod
    fun isGoogleBarcodeScannerModuleAvailable(call: PluginCall) {
        // The code scanner client stands for the module being checked, so this reports that
        // scanner's module, not the image detector's.
        val installer = ModuleInstall.getClient(context)
        installer
            .areModulesAvailable(GmsBarcodeScanning.getClient(context))
            .addOnSuccessListener { available ->
                call.resolve(JSObject().put("available", available.areModulesAvailable()))
            }
            .addOnFailureListener { e -> call.reject(e.message ?: "Google Play services is not available") }
    }

    @PluginMethod
    fun installGoogleBarcodeScannerModule(call: PluginCall) {
        val installer = ModuleInstall.getClient(context)
        // `lateinit` lets the listener's own body refer to it, so it can unregister itself.
        lateinit var listener: InstallStatusListener
        listener = InstallStatusListener { state ->
            val progress = JSObject().put("state", state.installState)
            // Worked example: 2,500 of 10,000 bytes gives 100 * 2500 / 10000 = 25. Multiplying
            // before dividing keeps whole percents in Long arithmetic. The key is left out when
            // the info is null or the total is 0, which avoids a division by zero.
            val bytes = state.progressInfo
            if (bytes != null && bytes.totalBytesToDownload > 0L) {
                progress.put("progress", (100 * bytes.bytesDownloaded / bytes.totalBytesToDownload).toInt())
            }
            // Unregistering comes before the notify, but the final state is still sent to the
            // page.
            if (state.installState in END_STATES) installer.unregisterListener(listener)
            notifyListeners("googleBarcodeScannerModuleInstallProgress", progress)
        }
        val request = ModuleInstallRequest.newBuilder()
            .addApi(GmsBarcodeScanning.getClient(context))
            .setListener(listener)
            .build()
        installer
            .installModules(request)
            .addOnSuccessListener { result ->
                if (result.areModulesAlreadyInstalled()) {
                    installer.unregisterListener(listener)
                    call.reject("The Google Barcode Scanner Module is already installed.")
                } else {
                    // Resolving only means the request was accepted; the download goes on and is
                    // reported through the progress events.
                    call.resolve()
                }
            }
            .addOnFailureListener { e -> call.reject(e.message ?: "the scanner module could not be installed") }
    }

    @PluginMethod
    fun openAppSettings(call: PluginCall) = openSettings(call)

    @PluginMethod
    fun openSettings(call: PluginCall) {
        // The `package:` URI opens this app's own details screen. NEW_TASK lets the start work
        // from the plugin's context.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A missing settings activity or any other start failure becomes a rejection instead of a
        // crash.
        try {
            context.startActivity(intent)
            call.resolve()
        } catch (e: Exception) {
            call.reject(e.message ?: "settings could not be opened")
        }
    }

    /**
     * Nothing has to be set up before a scan, so the call resolves at once with no data.
     */
    @PluginMethod
    fun prepare(call: PluginCall) = call.resolve()

    // ---------------------------------------------------------------------
    // Camera preview: none. These calls answer without one.
    // ---------------------------------------------------------------------

    private fun noPreview(call: PluginCall): Unit =
        call.reject("Not available in this app: the scanner is a full screen with its own flashlight and zoom, not a camera preview the page controls.", "UNAVAILABLE")

    /**
     * Nothing is drawn behind the page, so the background calls and `stopScan` resolve with no
     * effect.
     */
    @PluginMethod
    fun hideBackground(call: PluginCall) = call.resolve()

    @PluginMethod
    fun showBackground(call: PluginCall) = call.resolve()

    @PluginMethod
    fun stopScan(call: PluginCall) = call.resolve()

    /**
     * The torch state calls answer with fixed false values, while the calls that would change the
     * torch or zoom reject through `noPreview` with the UNAVAILABLE code.
     */
    @PluginMethod
    fun isTorchAvailable(call: PluginCall) = call.resolve(JSObject().put("available", false))

    @PluginMethod
    fun enableTorch(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun disableTorch(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun toggleTorch(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun isTorchEnabled(call: PluginCall) = call.resolve(JSObject().put("enabled", false))

    @PluginMethod
    fun getTorchState(call: PluginCall) = call.resolve(JSObject().put("isEnabled", false))

    @PluginMethod
    fun getZoomRatio(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun setZoomRatio(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun getMinZoomRatio(call: PluginCall) = noPreview(call)

    @PluginMethod
    fun getMaxZoomRatio(call: PluginCall) = noPreview(call)

    // ---------------------------------------------------------------------
    // Detection in an image file.
    // ---------------------------------------------------------------------

    @PluginMethod
    fun readBarcodesFromImage(call: PluginCall) {
        // A null, empty or whitespace-only path is rejected before any file access or detector
        // creation.
        val imagePath = call.getString("path")
        if (imagePath == null || imagePath.isBlank()) {
            call.reject("path must be provided.")
            return
        }
        val image = try {
            // A plain path is taken as a local file; content:// and file:// are parsed as they are.
            val uri = if (!imagePath.startsWith("content://") && !imagePath.startsWith("file://")) {
                Uri.fromFile(File(imagePath))
            } else {
                Uri.parse(imagePath)
            }
            // An unreadable or missing file throws here. The catch rejects and returns before a
            // detector exists, so nothing needs closing.
            InputImage.fromFilePath(context, uri)
        } catch (e: Exception) {
            call.reject("image could not be read: ${e.message}")
            return
        }
        val formats = formatsOf(call)
        // Worked example: ["QR_CODE", "EAN_13"] resolves to 256 and 32, giving 256 or 32 = 288.
        // Starting the fold from the first flag ORs it with itself, which changes nothing. An
        // empty or all-unknown list gives 0.
        val mask = if (formats.isEmpty()) 0 else formats.fold(formats[0]) { acc, f -> acc or f }
        // A new detector is built for each call, and every path after this one must end in
        // `close()`, either through `fail` or in `run`'s success.
        val barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(mask).build())

        // Each rejection closes the detector, as run()'s success does.
        fun fail(message: String) {
            barcodeScanner.close()
            call.reject(message)
        }

        // Local so that the available branch, the install listener and the already-installed
        // branch all share the same detect-close-resolve step.
        fun run() {
            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    val json = JSArray()
                    // An empty detection result still resolves, with an empty `barcodes` array.
                    barcodes.forEach { json.put(barcodeToJson(it)) }
                    barcodeScanner.close()
                    call.resolve(JSObject().put("barcodes", json))
                }
                .addOnFailureListener { e -> fail(e.message ?: "barcode detection failed") }
        }

        // The detector's module is installed first when it isn't on the device yet.
        val moduleInstaller = ModuleInstall.getClient(context)
        // Checks the detector's own module, not the code scanner's.
        moduleInstaller
            .areModulesAvailable(barcodeScanner)
            .addOnSuccessListener { available ->
                if (available.areModulesAvailable()) {
                    run()
                } else {
                    // Accepting the request is not the download: run() waits for the completed state.
                    lateinit var listener: InstallStatusListener
                    // Only end states act. A completed state runs detection, and a canceled or
                    // failed state rejects through `fail`, so the call is settled exactly once.
                    listener = InstallStatusListener { state ->
                        if (state.installState in END_STATES) {
                            moduleInstaller.unregisterListener(listener)
                            if (state.installState == InstallState.STATE_COMPLETED) {
                                run()
                            } else {
                                fail("the barcode model could not be downloaded")
                            }
                        }
                    }
                    moduleInstaller
                        .installModules(ModuleInstallRequest.newBuilder().addApi(barcodeScanner).setListener(listener).build())
                        .addOnSuccessListener { result ->
                            if (result.areModulesAlreadyInstalled()) {
                                moduleInstaller.unregisterListener(listener)
                                run()
                            }
                        }
                        .addOnFailureListener { e -> fail("the barcode model could not be downloaded: ${e.message}") }
                }
            }
            .addOnFailureListener { e -> fail(e.message ?: "Google Play services is not available") }
    }

    // ---------------------------------------------------------------------
    // Scan: the GMS scanner module.
    // ---------------------------------------------------------------------

    /** Format names resolved to barcode format bit flags; unknown names drop out. */
    private fun formatsOf(call: PluginCall): IntArray = (call.getArray("formats")?.toList<Any>().orEmpty())
        .mapNotNull { FORMATS[it.toString().trim().uppercase(Locale.ROOT)] }
        .toIntArray()

    /**
     * Combines the flags as `readBarcodesFromImage` does, so the same format names give the same
     * mask in both paths.
     */
    private fun gmsOptions(formats: IntArray, autoZoom: Boolean): GmsBarcodeScannerOptions {
        val mask = if (formats.isEmpty()) 0 else formats.fold(formats[0]) { acc, f -> acc or f }
        val builder = GmsBarcodeScannerOptions.Builder().setBarcodeFormats(mask)
        // Auto zoom is added only on request, and the builder's default is kept otherwise.
        if (autoZoom) builder.enableAutoZoom()
        return builder.build()
    }

    /** Resolves with the scanned barcode; rejects when the scan is cancelled or fails. */
    @PluginMethod
    fun scan(call: PluginCall) {
        // The callback's outcome carries either a barcode or a code with a message, and `scan`
        // settles the call once from it.
        scanner.launch(
            gmsOptions(formatsOf(call), call.getBoolean("autoZoom", false) == true),
        ) { outcome ->
            val result = outcome.barcode
            val code = outcome.code
            // The barcode is wrapped in a one-element array, matching the `barcodes` shape of
            // `readBarcodesFromImage`.
            if (result != null) {
                val barcodes = JSArray().put(barcodeToJson(result))
                call.resolve(JSObject().put("barcodes", barcodes))
            } else if (code == "cancelled") {
                call.reject("scan canceled.")
            } else {
                call.reject(outcome.message, code.uppercase(Locale.ROOT))
            }
        }
    }

    /**
     * A full-screen scan with `formats`, or else `targetedFormats`. A scanned barcode also fires
     * `barcodeScanned` and `barcodesScanned` once; a failure other than a cancel fires `scanError`.
     */
    @PluginMethod
    fun startScan(call: PluginCall) {
        // `formats` wins only if at least one of its names is known. For example, `formats:
        // ["FOO"]` maps to an empty array, so `targetedFormats` is used instead. Both empty give
        // mask 0.
        val formats = formatsOf(call).takeIf { it.isNotEmpty() }
            ?: (call.getArray("targetedFormats")?.toList<Any>().orEmpty())
                .mapNotNull { FORMATS[it.toString().trim().uppercase(Locale.ROOT)] }.toIntArray()
        scanner.launch(
            gmsOptions(formats, autoZoom = true),
        ) { outcome ->
            val barcode = outcome.barcode
            // The same JSON object is sent as a single barcode and as a one-element list, so
            // listeners of either event receive it.
            if (barcode != null) {
                val json = barcodeToJson(barcode)
                notifyListeners("barcodeScanned", JSObject().put("barcode", json))
                notifyListeners("barcodesScanned", JSObject().put("barcodes", JSArray().put(json)))
                // `content` falls back to an empty string, and `format` is null when the format is
                // outside `FORMATS`.
                call.resolve(
                    JSObject()
                        .put("hasContent", true)
                        .put("content", barcode.rawValue ?: "")
                        .put("format", findFormatName(barcode.format)),
                )
            } else {
                // `startScan` always resolves and never rejects: a cancel gives only `hasContent`
                // false, and any other failure also fires `scanError` first.
                if (outcome.code != "cancelled") {
                    notifyListeners("scanError", JSObject().put("message", outcome.message))
                }
                call.resolve(JSObject().put("hasContent", false))
            }
        }
    }

    /** Format names mapped to the barcode format bit flags, and the JSON of a barcode. */
    companion object {
        /**
         * Public so the annotation and the permission calls share one alias string.
         */
        const val CAMERA = "camera"

        /** Install states after which no update follows, so the listener is unregistered. */
        private val END_STATES = setOf(InstallState.STATE_CANCELED, InstallState.STATE_COMPLETED, InstallState.STATE_FAILED)

        /** Rejects the call for a failed detection, as readBarcodesFromImage's failure listener does. */
        @JvmStatic
        fun rejectDetectionError(call: PluginCall, e: Exception) = call.reject(e.message ?: "barcode detection failed")

        /**
         * Every value is a distinct single bit (1, 2, 4 up to 4096), so names can be ORed into a
         * mask and a single value can be looked up in reverse by equality.
         */
        private val FORMATS = mapOf(
            "AZTEC" to 4096,
            "CODABAR" to 8,
            "CODE_39" to 2,
            "CODE_93" to 4,
            "CODE_128" to 1,
            "DATA_MATRIX" to 16,
            "EAN_8" to 64,
            "EAN_13" to 32,
            "ITF" to 128,
            "PDF_417" to 2048,
            "QR_CODE" to 256,
            "UPC_A" to 512,
            "UPC_E" to 1024,
        )

        /**
         * A linear search over 13 entries. It returns null for a value that isn't one of them,
         * such as a combined mask like 288.
         */
        fun findFormatName(format: Int): String? = FORMATS.entries.find { it.value == format }?.key

        fun barcodeToJson(barcode: Barcode): JSObject {
            val json = JSObject()
            // `Byte.toInt()` keeps the sign, so the page receives values from -128 to 127; a 0xFF
            // byte arrives as -1.
            barcode.rawBytes?.let { json.put("bytes", JSONArray().apply { it.forEach { b -> put(b.toInt()) } }) }

            barcode.cornerPoints?.let { corners ->
                json.put(
                    "cornerPoints",
                    JSONArray().apply {
                        // Each corner becomes a two-element [x, y] array, in the order the barcode
                        // lists its points.
                        corners.forEach { p -> put(JSONArray().put(p.x).put(p.y)) }
                    },
                )
            }

            // The display value falls back to the raw value, and then to an empty string, so this
            // key is always present.
            json.put("displayValue", barcode.displayValue ?: barcode.rawValue.orEmpty())
            json.put("format", findFormatName(barcode.format))
            json.put("rawValue", barcode.rawValue)

            // Only 1 to 12 have names; any other number, including 0, is written as "UNKNOWN".
            json.put(
                "valueType",
                when (barcode.valueType) {
                    1 -> "CONTACT_INFO"
                    2 -> "EMAIL"
                    3 -> "ISBN"
                    4 -> "PHONE"
                    5 -> "PRODUCT"
                    6 -> "SMS"
                    7 -> "TEXT"
                    8 -> "URL"
                    9 -> "WIFI"
                    10 -> "GEO"
                    11 -> "CALENDAR_EVENT"
                    12 -> "DRIVERS_LICENSE"
                    else -> "UNKNOWN"
                },
            )

            // A null value leaves its key out of the object.
            json.put("urlBookmark", barcode.url?.let { JSObject().put("title", it.title).put("url", it.url) })
            // These typed sections are written whenever present. A barcode usually carries at most
            // the one that matches its value type.
            json.put(
                "email",
                barcode.email?.let {
                    JSObject().put("address", it.address).put("body", it.body).put("subject", it.subject).put("type", it.type)
                },
            )
            json.put("phone", barcode.phone?.let { JSObject().put("number", it.number).put("type", it.type) })
            json.put("sms", barcode.sms?.let { JSObject().put("phoneNumber", it.phoneNumber).put("message", it.message) })
            json.put("geoPoint", barcode.geoPoint?.let { JSObject().put("latitude", it.lat).put("longitude", it.lng) })
            json.put(
                "wifi",
                barcode.wifi?.let {
                    JSObject().put("encryptionType", it.encryptionType).put("password", it.password).put("ssid", it.ssid)
                },
            )
            json.put(
                "contactInfo",
                barcode.contactInfo?.let { contact ->
                    JSObject().apply {
                        // The name object is nested only when the contact has a name; the other
                        // fields are written directly and drop out when null.
                        contact.name?.let { name ->
                            put(
                                "name",
                                JSObject()
                                    .put("first", name.first)
                                    .put("last", name.last)
                                    .put("middle", name.middle)
                                    .put("prefix", name.prefix)
                                    .put("suffix", name.suffix)
                                    .put("formattedName", name.formattedName)
                                    .put("pronunciation", name.pronunciation),
                            )
                        }
                        put("organization", contact.organization)
                        put("title", contact.title)
                        // Phones, emails, urls and addresses are always written as arrays, empty
                        // when the contact's lists are empty.
                        put("phones", JSONArray().apply { contact.phones.forEach { p -> put(JSObject().put("number", p.number).put("type", p.type)) } })
                        put("emails", JSONArray().apply { contact.emails.forEach { e -> put(JSObject().put("address", e.address).put("body", e.body).put("subject", e.subject).put("type", e.type)) } })
                        put("urls", JSONArray().apply { contact.urls.forEach { u -> put(u) } })
                        put(
                            "addresses",
                            JSONArray().apply { contact.addresses.forEach { a -> put(JSObject().put("addressLines", JSONArray().apply { a.addressLines.forEach { l -> put(l) } }).put("type", a.type)) } },
                        )
                    }
                },
            )
            json.put(
                "calendarEvent",
                barcode.calendarEvent?.let { e ->
                    JSObject()
                        .put("description", e.description)
                        .put("location", e.location)
                        .put("organizer", e.organizer)
                        .put("status", e.status)
                        .put("summary", e.summary)
                        .put("start", e.start?.rawValue)
                        .put("end", e.end?.rawValue)
                },
            )
            json.put(
                "driverLicense",
                barcode.driverLicense?.let {
                    JSObject()
                        .put("addressCity", it.addressCity)
                        .put("addressState", it.addressState)
                        .put("addressStreet", it.addressStreet)
                        .put("addressZip", it.addressZip)
                        .put("birthDate", it.birthDate)
                        .put("documentType", it.documentType)
                        .put("expiryDate", it.expiryDate)
                        .put("firstName", it.firstName)
                        .put("gender", it.gender)
                        .put("issueDate", it.issueDate)
                        .put("issuingCountry", it.issuingCountry)
                        .put("lastName", it.lastName)
                        .put("licenseNumber", it.licenseNumber)
                        .put("middleName", it.middleName)
                },
            )

            // The caller owns the returned object, and both `scan` and `startScan` reuse it as
            // built.
            return json
        }
    }
}
