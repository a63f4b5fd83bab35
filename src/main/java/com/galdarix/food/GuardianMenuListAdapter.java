package com.galdarix.food;

/**
 * The adapter of the guardian menu list. FoodActivity declares one but never makes or reads it,
 * so it has no members.
 */
public class GuardianMenuListAdapter {
}
