package app.common;

/** What a stream's header packets set up. */
public class HeaderSetup {
    /** The track's format; null until the identification header is read. */
    public TrackFormat format;
}
