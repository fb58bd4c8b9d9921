/*
 * Subclasses AdRequest.Builder with no additions; both loaders here build requests through it.
 */
package ads.admob

import com.google.android.gms.ads.AdRequest

class AdRequestBuilder : AdRequest.Builder() {

}
