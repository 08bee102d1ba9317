package com.dalvonia.slowreversefastblurvideo.custom;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a Circle's arc from its angle at creation to newAngle over the animation's duration.
 */
public class CircleAngleAnimation extends Animation {

    private final Circle circle;
    private final float oldAngle;
    private final float newAngle;

    public CircleAngleAnimation(Circle circle, int newAngle) {
        this.circle = circle;
        this.oldAngle = circle.getAngle();
        this.newAngle = newAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        circle.setAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime);
        circle.requestLayout();
    }
}
