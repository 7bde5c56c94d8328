/*
 * Empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.dallevex.nimo.event;

public class LivingWorldMarqueeMsgEvent {
}
