package app.tcf

/**
 * Reading IAB TCF v2 consent strings ("IABTCF_*" preferences): each is a string of '0'/'1', where
 * position n-1 stands for purpose (or vendor) n.
 */

/** The vendor's bit is set. */
fun hasVendorBit(vendorId: Int, bits: String): Boolean = bits.getOrNull(vendorId - 1) == '1'

/** Every purpose has consent and the vendor is allowed. */
fun hasConsentFor(purposes: List<Int>, consents: String, vendorOk: Boolean): Boolean =
    purposes.all { consents.getOrNull(it - 1) == '1' } && vendorOk

/** Every purpose has consent (with vendor consent) or legitimate interest (with vendor interest). */
fun hasConsentOrLegitimateInterestFor(
    purposes: List<Int>,
    consents: String,
    legitimateInterests: String,
    vendorConsent: Boolean,
    vendorLegitimateInterest: Boolean
): Boolean = purposes.all {
    (consents.getOrNull(it - 1) == '1' && vendorConsent) ||
        (legitimateInterests.getOrNull(it - 1) == '1' && vendorLegitimateInterest)
}

fun singlePurpose(purpose: Int): List<Int> = listOf(purpose)
