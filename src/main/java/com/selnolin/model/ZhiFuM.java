package com.selnolin.model;

/**
 * Declared by the payment screens but never filled or read; it has no fields.
 */
public class ZhiFuM {
}
