/*
 * Holds the setup for a share panel: the content to share, how many action items to show and which
 * ones, whether a title is shown, and the share format, which defaults to a link.
 */
package com.gardetec.ytb.data.bean.share

import com.gardetec.ytb.data.bean.personal.Share

data class ShareBean(
    val share: Share,
    val itemNum: Int,
    val itemList: MutableList<ShareEnum>,
    val showTitle: Boolean = false,
    val shareType: ShareType = ShareType.LINK,
) {
    enum class ShareEnum {
        GENERATE_POSTER {
            override fun shareName() = "生成海报"
        },
        COPY_LINK {
            override fun shareName() = "复制链接"
        },
        WE_CHAT {
            override fun shareName() = "分享微信"
        },
        SHARE_CIRCLE {
            override fun shareName() = "分享朋友圈"
        },
        BACK_HOME {
            override fun shareName() = "回到首页"
        },
        CUSTOMER_SERVICE {
            override fun shareName() = "客服"
        },
        SAVE_PHOTO {
            override fun shareName() = "保存到相册"
        },
        COLLECT {
            override fun shareName() = "收藏"
        },
        CANCEL_COLLECT {
            override fun shareName() = "取消收藏 "
        };

        /**
         * Each constant overrides this to return its Chinese display label, so any new constant
         * must supply its own label.
         */
        abstract fun shareName(): String
    }

    enum class ShareType {
        TEXT,
        IMAGE,
        LINK
    }
}
