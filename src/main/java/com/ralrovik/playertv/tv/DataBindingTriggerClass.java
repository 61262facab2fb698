/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrovik.playertv.tv;

public class DataBindingTriggerClass {
}
