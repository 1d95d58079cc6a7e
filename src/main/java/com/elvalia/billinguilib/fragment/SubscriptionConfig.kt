/*
 * Holds a subscription screen's launch type string, optional item id and onboarding strategy, and
 * lets them pass through an Android Parcel. The secondary constructor takes a
 * SubscriptionLaunchType and keeps only its value string. writeToParcel writes three strings in a
 * fixed order, and ParcelCreator reads them back in that same order, rebuilding the enum from its
 * name. equals and hashCode both use all three fields, so equal configs hash alike.
 */
package com.elvalia.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.billinguilib.events.SubscriptionLaunchType

class SubscriptionConfig(
    val subscriptionLaunchType: String = "none",
    val itemId: String? = null,
    val onBoardingStrategy: OnBoardingStrategy = OnBoardingStrategy.DONT_ONBOARD
) : Parcelable {

    /**
     * Parameter order differs from the primary constructor: the strategy comes before itemId here.
     */
    constructor(launchType: SubscriptionLaunchType, onBoardingStrategy: OnBoardingStrategy, itemId: String?) :
            this(launchType.value, itemId, onBoardingStrategy)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubscriptionConfig) return false

        if (subscriptionLaunchType != other.subscriptionLaunchType) return false
        if (itemId != other.itemId) return false
        return onBoardingStrategy == other.onBoardingStrategy
    }

    override fun hashCode(): Int {
        var result = subscriptionLaunchType.hashCode()
        // A null itemId contributes 0 to the hash.
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + onBoardingStrategy.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionConfig(" +
                "subscriptionLaunchType=$subscriptionLaunchType, " +
                "itemId=$itemId, " +
                "onBoardingStrategy=$onBoardingStrategy" +
                ")"
    }

    /**
     * The order here (launch type, item id, strategy name) must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionLaunchType)
        out.writeString(itemId)
        out.writeString(onBoardingStrategy.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SubscriptionConfig> {

        /**
         * Throws if the launch type or strategy string is null, or if the name is not an
         * OnBoardingStrategy constant.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionConfig {
            return SubscriptionConfig(
                parcel.readString()!!,
                parcel.readString(),
                OnBoardingStrategy.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
