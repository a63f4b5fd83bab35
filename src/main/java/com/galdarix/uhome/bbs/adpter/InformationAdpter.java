package com.galdarix.uhome.bbs.adpter;

/**
 * The first message list of the forum's message screen. InformationActivity only declares a field
 * of this type; its list is shown through Information2Adpter.
 */
public class InformationAdpter {
}
