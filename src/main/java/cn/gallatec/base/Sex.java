/*
 * Two-valued enum whose toString yields its numeric code: GIRL gives 0 and BOY gives 1.
 */
package cn.gallatec.base;

public enum Sex {

    GIRL(0),
    BOY(1);

    private int code;

    Sex(int code){
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
