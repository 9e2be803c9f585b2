/*
 * Declares an empty public class with no fields or methods.
 */
package com.telterex.smokegame;

public class AssetsHolder
{
}
