/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class LogoutDataBody {
}
