/*
 * Declares an empty public class with no fields or methods.
 */
package com.gardetec.ytb;

public class DataBindingInfo {
}
