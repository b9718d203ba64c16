// The media3 value that i5.y_2.c_2.L hands a player listener, under the name the decompiled code
// gives it; which served media3 type it is can't be told by name, so it carries no members.
package i5;

public class t_2 {
}
