// Stand-in for Glide's com.bumptech.glide.Priority (Glide is published only as an AAR).
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
