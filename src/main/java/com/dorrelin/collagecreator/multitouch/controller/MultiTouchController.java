package com.dorrelin.collagecreator.multitouch.controller;

/**
 * The multi-touch transform model: only the transform record that MultiTouchEntity.setFromInfo reads.
 */
public class MultiTouchController {

    /** Position, uniform and per-axis scale and angle of one touched object. */
    public static class TransformInfo {
        private float x, y, scale = 1f, scaleX = 1f, scaleY = 1f, angle;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getScale() {
            return scale;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        public float getAngle() {
            return angle;
        }
    }
}
