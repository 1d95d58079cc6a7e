package resources;

/**
 * String resources the editors' view models read: the folder their photos are saved in.
 */
public class ResourceIds {
    /**
     * A string resource id; read the text with getString.
     */
    public static final int directory = com.elvalia.mirrorfree.R.string.directory;
}
