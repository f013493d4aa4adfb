/*
 * Models a daily check-in response that Gson decodes into nested data classes. The top level holds
 * seven day flags with their date numbers, Data holds a month's flags and points, and Buzzebees
 * holds a point total with its latest update. parse is the entry point and ignores the receiver's
 * own values.
 */
package com.pelleren.seg.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and keys
 * absent from the JSON keep those defaults. Day7Date, EndMonth, Points, RewardOrder and RewardType
 * are typed Any?, so Gson stores whatever shape arrives: a JSON number becomes a Double and an
 * object becomes a map.
 */
data class CheckInDayModel(
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("next")
    var next: Int = 0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("CampaignId")
    var campaignId: String? = "",
    @SerializedName("Day1")
    var day1: Boolean = false,
    @SerializedName("Day1Date")
    var day1Date: Int = 0,
    @SerializedName("Day2")
    var day2: Boolean = false,
    @SerializedName("Day2Date")
    var day2Date: Int = 0,
    @SerializedName("Day3")
    var day3: Boolean = false,
    @SerializedName("Day3Date")
    var day3Date: Int = 0,
    @SerializedName("Day4")
    var day4: Boolean = false,
    @SerializedName("Day4Date")
    var day4Date: Int = 0,
    @SerializedName("Day5")
    var day5: Boolean = false,
    @SerializedName("Day5Date")
    var day5Date: Int = 0,
    @SerializedName("Day6")
    var day6: Boolean = false,
    @SerializedName("Day6Date")
    var day6Date: Int = 0,
    @SerializedName("Day7")
    var day7: Boolean = false,
    @SerializedName("Day7Date")
    var day7Date: Any? = Any(),
    @SerializedName("ETag")
    var eTag: String = "",
    @SerializedName("EndMonth")
    var endMonth: Any? = Any(),
    @SerializedName("NextLoginDate")
    var nextLoginDate: Int = 0,
    @SerializedName("PartitionKey")
    var partitionKey: String = "",
    @SerializedName("Points")
    var points: Any? = Any(),
    @SerializedName("RewardOrder")
    var rewardOrder: Any? = Any(),
    @SerializedName("RewardType")
    var rewardType: Any? = Any(),
    @SerializedName("RowKey")
    var rowKey: String = "",
    @SerializedName("Timestamp")
    var timestamp: Int = 0
) {
    // Payload under the data key, repeating the seven day flags and CampaignId with month labels
    // and a point count; a missing data key leaves an all-default Data.
    data class Data(
        @SerializedName("buzzebees")
        var buzzebees: Buzzebees = Buzzebees(),
        @SerializedName("Month")
        var month: String = "",
        @SerializedName("Points")
        var points: Int = 0,
        @SerializedName("Day1")
        var day1: Boolean = false,
        @SerializedName("Day2")
        var day2: Boolean = false,
        @SerializedName("Day3")
        var day3: Boolean = false,
        @SerializedName("Day4")
        var day4: Boolean = false,
        @SerializedName("Day5")
        var day5: Boolean = false,
        @SerializedName("Day6")
        var day6: Boolean = false,
        @SerializedName("Day7")
        var day7: Boolean = false,
        @SerializedName("MonthKey")
        var monthKey: String = "",
        @SerializedName("CampaignId")
        var campaignId: String? = ""
    ) {
        /**
         * Point details under buzzebees; traces is List<Any>, so each element keeps Gson's generic
         * mapping.
         */
        data class Buzzebees(
            @SerializedName("description")
            var description: String = "",
            @SerializedName("points")
            var points: Int = 0,
            @SerializedName("traces")
            var traces: List<Any> = listOf(),
            @SerializedName("updated_points")
            var updatedPoints: UpdatedPoints = UpdatedPoints()
        ) {
            /**
             * Latest point change, kept as a point count and an Int time value.
             */
            data class UpdatedPoints(
                @SerializedName("points")
                var points: Int = 0,
                @SerializedName("time")
                var time: Int = 0
            )
        }
    }

    // Builds a new Gson on each call and reads nothing from this instance, so any instance gives
    // the same result for the same input.
    fun parse(json: String?): CheckInDayModel {
        // fromJson returns null for null or empty input, so the elvis yields an all-default model;
        // for example, parse(null) gives next 0 and all day flags false, while {"next":3} gives
        // next 3 with every other field at its default.
        return Gson().fromJson(json, CheckInDayModel::class.java) ?: CheckInDayModel()
    }

}
