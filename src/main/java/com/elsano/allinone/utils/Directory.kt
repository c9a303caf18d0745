package com.elsano.allinone.utils

object Directory {

    private const val ROOT_DIR_WHATSAPP = "Android/media/com.whatsapp"

    // Directory for the Statues
    const val DIR_STATUS = "${ROOT_DIR_WHATSAPP}/WhatsApp/Media/.Statuses/"

    // Directory for the WhatsApp Business Statues
    const val DIR_STATUS_WP_BUSINESS = "Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses/"

    // Directory for the Images
    const val DIR_IMAGES = "${ROOT_DIR_WHATSAPP}/WhatsApp/Media/WhatsApp Images"

    // Directory for the videos
    const val DIR_VIDEOS = "${ROOT_DIR_WHATSAPP}/WhatsApp/Media/WhatsApp Video/"

    // Directory for the save
    const val DIR_SAVE = "/1soShellStatus/"

    // Directory for the sent
    const val DIR_SENT = "${ROOT_DIR_WHATSAPP}/WhatsApp/Media/WhatsApp Images/Sent"

}
