/*
 * Holds a call record id and call_times, with no logic of its own.
 */
package com.dalretec.modellib.data.model;

/**
 * The summary of an ended call.
 */
public class AvCallEndResult {
    public String cdr_id;
    public int call_times;
}
