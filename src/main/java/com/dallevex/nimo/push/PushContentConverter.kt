/*
 * Converts a parsed PushContent into a PushMessage, stamping each message with the pushType fixed
 * at construction.
 */
package com.dallevex.nimo.push

import com.dallevex.nimo.push.utils.parseIntOrZero

class PushContentConverter(private val pushType:Int) : PushMessageConverter<PushContent?> {
    /**
     * A null content gives null for every string field. The positional 0, 0 and null fill unnamed
     * parameters. Note the renames: isShowPush becomes roomType, content becomes h5Url and body
     * becomes content. The passThrough argument, not the payload's own flag, sets isPassThrough.
     */
    override fun convert(passThrough: Boolean, content: PushContent?) = PushMessage(
            pushId = content?.pushId,
            contentId = content?.contentId,
            serviceType = content?.serviceType.parseIntOrZero(),
            messageType = content?.messageType.parseIntOrZero(),
            roomType = content?.isShowPush.parseIntOrZero(),
            pushType = pushType,
            0,
            action = content?.action,
            actionJson = content?.actionJson,
            panelWeb = content?.panel_web,
            0,
            h5Url = content?.content,
            iconUrl = content?.icon,
            null,
            title = content?.title,
            extend = content?.extend,
            kind = content?.kind,
            content = content?.body,
            isPassThrough = passThrough
    )
}
