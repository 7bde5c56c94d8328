/*
 * Event class with no fields, so only its type carries any information.
 */
package com.dallevex.nimo.event

class GiftPackageUpdateEvent(
)
