package and.mms.ezhuthani;

/**
 * One clip of the keyboard's audio list: the name the row shows and the asset path of the sound.
 */
public class AudioItem {

    private final String name;
    private final String path;

    /**
     * Both values are kept as given; the path is later opened from the app's assets.
     */
    public AudioItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
