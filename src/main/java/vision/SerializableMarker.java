package vision;

/** Marker interface. */
public interface SerializableMarker {}
