package com.dalretec.modellib.net.resp;

/**
 * The data of an answer that carries nothing.
 */
public class VoidObject {
}
