/*
 * Three constants with no fields or methods; ordinals follow declaration order, so CONTROLLER is
 * 0.
 */
package com.sylator.app.calling.model;

public enum ControllerType {
    CONTROLLER,
    PRESENTER,
    DEFAULT
}
