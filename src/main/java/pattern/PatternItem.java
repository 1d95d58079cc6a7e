/*
 * Holds one downloadable pattern: its preview image URL, zip archive URL, display name and icon
 * image URLs.
 */
package pattern;

public class PatternItem
{
  public String[] iconUrls;
  public String name;
  public String previewUrl;
  public String zipUrl;

  public PatternItem(
    String previewUrl,
    String zipUrl,
    String name,
    String[] iconUrls)
  {
    this.previewUrl = previewUrl;
    this.zipUrl = zipUrl;
    this.iconUrls = iconUrls;
    this.name = name;
  }
}
