/*
 * Declares an empty public class in the base package, with no members.
 */
package cn.gallatec.base;

public class Func {

}
