/*
 * Drives one Ogg stream: packets go to readHeaders until one answers false, and then that packet
 * and all later ones go to preparePayload. HeaderSetup gathers the header data, and its format
 * supplies sampleRate at the switch; position sums the packet lengths and gives each packet's
 * starting offset.
 */
package app.common;

/**
 * Reads one Ogg logical stream's packets: header packets until readHeaders answers false, then
 * audio packets through preparePayload.
 */
public abstract class OggStreamReader {
    /** The stream's sample rate, taken from the format once the headers are read. */
    public int sampleRate;
    public HeaderSetup setup = new HeaderSetup();
    private boolean readingHeaders = true;
    private long position;

    /** Reads a header packet at the given stream position; false when it is not a header. */
    public abstract boolean readHeaders(ParsableBytes buffer, long position, HeaderSetup setupData)
            throws MediaParseException;

    /** An audio packet's length in samples at sampleRate. */
    public abstract long preparePayload(ParsableBytes buffer);

    /** With resetPosition the stream starts over: its headers are read again. */
    public void reset(boolean resetPosition) {
        // Without resetPosition nothing changes: the header state and the byte position are both
        // kept.
        if (resetPosition) {
            setup = new HeaderSetup();
            readingHeaders = true;
            position = 0;
        }
    }

    /** Reads the stream's next packet: -1 for a header, else its length in samples. */
    public long readPacket(byte[] packet) throws MediaParseException {
        ParsableBytes buffer = new ParsableBytes(packet);
        long start = position;
        position += packet.length;
        if (readingHeaders) {
            if (readHeaders(buffer, start, setup)) {
                return -1;
            }
            // The first packet that is not a header is still a payload packet, so it falls through
            // to preparePayload instead of being dropped.
            readingHeaders = false;
            sampleRate = setup.format.sampleRate;
        }
        return preparePayload(buffer);
    }
}
