package com.solratro.casttotvapp;

/**
 * Device details. MainActivity creates one and reads nothing from it yet.
 */
public class DeviceInfo {
}
