/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.selnolin.adapter;

public class SimpleAdapter {
}
