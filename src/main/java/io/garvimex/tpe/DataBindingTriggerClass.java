package io.garvimex.tpe;

/**
 * Empty class used as a hook point for the data binding library.
 */
public class DataBindingTriggerClass {
}
