/*
 * Returns false for null data; otherwise returns StringsKt__StringsKt.P applied to the data's URI
 * and the subscription link URI, with false, 2 and null.
 */
package buttons;

import com.elvalia.deeplinklib.DeepLinks;

import kotlin.text.StringsKt__StringsKt;

public final class DeepLinkCheckKt {
  public static final boolean isSubscriptionLink(DeepLinkData deepLinkData) {
    if (deepLinkData == null) {
      return false;
    }
    String uri = deepLinkData.getUri();
    return StringsKt__StringsKt.P(uri, DeepLinks.SUBSCRIPTION.getUri(), false, 2, null);
  }
}
