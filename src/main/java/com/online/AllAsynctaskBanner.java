/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.online;

public class AllAsynctaskBanner {
}
