/*
 * Two top-level functions, exposed to Java as UserLevelUtils, interpret user level values.
 * getUserLevelNameByNumber maps a numeric level code to a localized name from string resources,
 * with several codes sharing one name. getUserLevelNumber reduces a bit mask to a single flag
 * value by testing bits from high to low and returning the first one found set.
 */
@file:JvmName("UserLevelUtils")

package com.pelleren.seg.utils

import android.content.Context

import com.pelleren.seg.R

// Get user level name from Resources
fun Context.getUserLevelNameByNumber(level: Long): String {
    // Codes 0 to 50 each map to a name, while unlisted codes such as 51 to 61 or negative values
    // fall to the else branch and yield an empty string.
    val userLevelName = when (level) {
        0L, 49L, 50L -> this.getString(R.string.user_level_member)
        1L, 47L, 48L -> this.getString(R.string.user_level_silver)
        2L, 45L, 46L -> this.getString(R.string.user_level_gold)
        3L, 43L, 44L -> this.getString(R.string.user_level_platinum)
        4L, 30L, 31L, 32L, 33L, 40L, 41L, 42L -> this.getString(R.string.user_level_tro)
        5L, 26L, 27L, 28L, 29L, 37L, 38L, 39L -> this.getString(R.string.user_level_tro_1)
        6L -> this.getString(R.string.user_level_tro_2)
        7L -> this.getString(R.string.user_level_tro_3)
        8L -> this.getString(R.string.user_level_seic_1)
        9L -> this.getString(R.string.user_level_seic_2)
        10L -> this.getString(R.string.user_level_seic_3)
        11L -> this.getString(R.string.user_level_selic_1)
        12L -> this.getString(R.string.user_level_selic_2)
        13L -> this.getString(R.string.user_level_selic_3)
        14L -> this.getString(R.string.user_level_secap_1)
        15L -> this.getString(R.string.user_level_secap_2)
        16L -> this.getString(R.string.user_level_secap_3)
        17L -> this.getString(R.string.user_level_tcc_1)
        18L -> this.getString(R.string.user_level_tcc_2)
        19L -> this.getString(R.string.user_level_tcc_3)
        20L -> this.getString(R.string.user_level_consent)
        21L, 22L, 23L, 24L, 25L, 34L, 35L, 36L -> this.getString(R.string.user_level_diamond)
        // The third constant is 2 to the 62nd power, the same flag getUserLevelNumber tests first,
        // so passing that function's result for a mask with bit 62 set gives the block name.
        62L, 63L, 0x4000_0000_0000_0000 -> this.getString(R.string.user_level_block) // 4611686018427387904
        else -> ""
    }
    return userLevelName
}

fun getUserLevelNumber(userLevel: Long): Long {
    // Only bit 62 and bits 20 down to 0 are tested, and the first match in this order wins: 0x30
    // gives 0x20 (32), 0x4000_0000_0000_0010 gives 0x4000_0000_0000_0000, and -1, which has bit 62
    // set, gives 0x4000_0000_0000_0000 too.
    return when {
        (userLevel and 0x4000_0000_0000_0000) == 0x4000_0000_0000_0000 -> {
            0x4000_0000_0000_0000  //  = 4611686018427387904
        }
        (userLevel and 0x100000) == 0x100000L -> {
            0x100000   // 1048576
        }
        (userLevel and 0x80000) == 0x80000L -> {
            0x80000    //  524288
        }
        (userLevel and 0x40000) == 0x40000L -> {
            0x40000    //  262144
        }
        (userLevel and 0x20000) == 0x20000L -> {
            0x20000    //  131072
        }
        (userLevel and 0x10000) == 0x10000L -> {
            0x10000    //  65536
        }
        (userLevel and 0x8000) == 0x8000L -> {
            0x8000     //  32768
        }
        (userLevel and 0x4000) == 0x4000L -> {
            0x4000     //  16384
        }
        (userLevel and 0x2000) == 0x2000L -> {
            0x2000     //  8192
        }
        (userLevel and 0x1000) == 0x1000L -> {
            0x1000     //  4096
        }
        (userLevel and 0x800) == 0x800L -> {
            0x800      //  2048
        }
        (userLevel and 0x400) == 0x400L -> {
            0x400      //  1024
        }
        (userLevel and 0x200) == 0x200L -> {
            0x200      //  512
        }
        (userLevel and 0x100) == 0x100L -> {
            0x100      //  256
        }
        (userLevel and 0x80) == 0x80L -> {
            0x80       //  128
        }
        (userLevel and 0x40) == 0x40L -> {
            0x40       //  64
        }
        (userLevel and 0x20) == 0x20L -> {
            0x20       //  32
        }
        (userLevel and 0x10) == 0x10L -> {
            0x10       //  16
        }
        (userLevel and 0x8) == 0x8L -> {
            0x8       //  8
        }
        (userLevel and 0x4) == 0x4L -> {
            0x4       //  4
        }
        (userLevel and 0x2) == 0x2L -> {
            0x2       //  2
        }
        (userLevel and 0x1) < 0x1 -> {
            // This branch and the two after it all return 1 when no tested bit above bit 0 is set,
            // whatever bit 0 holds, so 0, 1 and 0x200000 (bit 21, untested) all give 1.
            0x1       //  1
        }
        (userLevel and 0x1) == 0x1L -> {
            0x1
        }
        else -> {
            0x1       //  1
        }
    }
}
