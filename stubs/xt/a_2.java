package xt;

/** Stand-in: R8's record tag under this name, the base it gives a desugared Java record. */
public abstract class a_2 {
}
