/*
 * Maps each protocol or tip kind to a fixed string code, which each constant supplies by
 * overriding the abstract code method.
 */
package com.gardetec.ytb.data.bean.personal

/**
 * The codes are not contiguous, since no constant returns 8, 9 or 11, and each code is unique, so
 * a code string matches at most one constant.
 */
enum class ProtocolCode {
    YTB_PROTOCOL{
        override fun code(): String {
            return "1"
        }
    },
    PRIVACY_PROTOCOL{
        override fun code(): String {
            return "2"
        }
    },
    VIP_PROTOCOL{
        override fun code(): String {
            return "3"
        }
    },
    YTB_PARTNER_PROTOCOL{
        override fun code(): String {
            return "4"
        }
    },
    CUSTOMER_SERVICE{
        override fun code(): String {
            return "5"
        }
    },
    CONTACT_TEACHER{
        override fun code(): String {
            return "6"
        }
    },
    OPEN_PARTNER{
        override fun code(): String {
            return "7"
        }
    },
    YTB_NOT_AGREE{
        override fun code(): String {
            return "10"
        }
    },
    YTB_ABOUT{
        override fun code(): String {
            return "12"
        }
    },
    TIP_LATER_SETTLE{
        override fun code(): String {
            return "13"
        }
    },
    TIP_EARNING_MANAGE{
        override fun code(): String {
            return "14"
        }
    },
    TIP_EARNING_APPLY{
        override fun code(): String {
            return "15"
        }
    };

    /**
     * Because this is abstract, every constant must give its own body, and a new constant without
     * one will not compile; the result is text, so "10" sorts before "2" unless it is converted to
     * a number.
     */
    abstract fun code(): String
}
