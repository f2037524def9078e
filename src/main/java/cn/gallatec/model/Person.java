/*
 * Empty model class with no fields and no methods.
 */
package cn.gallatec.model;

public class Person {

}
