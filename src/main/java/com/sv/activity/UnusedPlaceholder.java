/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.sv.activity;

class UnusedPlaceholder {
}
