/*
 * Holds one record returned by the meals-info call: an id, an age as text, and a set of
 * whole-number values, each with a plain getter and setter. Nothing is computed or checked here,
 * since setters store what they get and getters return it, so the class keeps no rule across
 * fields. A field that is never set keeps the Java default, 0 for numbers and null for age, and
 * callers cannot tell that apart from a real zero.
 */
package com.hs.biz_electronicscale.bean;

public class DataBean{

    /**
     * Record identifier stored as a 64-bit number.
     */
    private long id;
    /**
     * The only text field; unlike the numeric fields it can be null, so callers that parse or
     * compare it need to handle that case.
     */
    private String age;
    /**
     * Stored as a number rather than text; the class gives no mapping for its values.
     */
    private long sex;
    private long labourStrength;
    /**
     * From here most values are long, but ge and the block from na to va are int, so those can
     * hold at most 2147483647. A change of type must be made in the field, its getter and its
     * setter together.
     */
    private long kj;
    private long protein;
    private long fat;
    private long ca;
    private long p;
    private long k;
    private long mg;
    private long fe;
    private long cu;
    private long u;
    /**
     * An int among long fields; its getter and setter also use int.
     */
    private int ge;
    private long vd;
    private long ve;
    private long vb2;
    private long vc;
    private long pantothenicAcid;
    private long folicAcid;
    private long nicotinicAcidVpp;
    private long choline;
    private long biotin;
    /**
     * These ten fields are int, and their accessors sit among the long ones in a different order
     * than the fields, so look each one up by name.
     */
    private int na;
    private int vb1;
    private int vb6;
    private int vb12;
    private int i;
    private int zn;
    private int se;
    private int mn;
    private int mu;
    private int va;

    /**
     * Each accessor only reads or writes its own field; no setter checks range or sign, so
     * negative values are stored as given.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public long getSex() {
        return sex;
    }

    public void setSex(long sex) {
        this.sex = sex;
    }

    public long getLabourStrength() {
        return labourStrength;
    }

    public void setLabourStrength(long labourStrength) {
        this.labourStrength = labourStrength;
    }

    public long getKj() {
        return kj;
    }

    public void setKj(long kj) {
        this.kj = kj;
    }

    public long getProtein() {
        return protein;
    }

    public void setProtein(long protein) {
        this.protein = protein;
    }

    public long getFat() {
        return fat;
    }

    public void setFat(long fat) {
        this.fat = fat;
    }

    public long getCa() {
        return ca;
    }

    public void setCa(long ca) {
        this.ca = ca;
    }

    public long getP() {
        return p;
    }

    public void setP(long p) {
        this.p = p;
    }

    public long getK() {
        return k;
    }

    public void setK(long k) {
        this.k = k;
    }

    public int getNa() {
        return na;
    }

    public void setNa(int na) {
        this.na = na;
    }

    public long getMg() {
        return mg;
    }

    public void setMg(long mg) {
        this.mg = mg;
    }

    public long getFe() {
        return fe;
    }

    public void setFe(long fe) {
        this.fe = fe;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getZn() {
        return zn;
    }

    public void setZn(int zn) {
        this.zn = zn;
    }

    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
    }

    public long getCu() {
        return cu;
    }

    public void setCu(long cu) {
        this.cu = cu;
    }

    public long getU() {
        return u;
    }

    public void setU(long u) {
        this.u = u;
    }

    public int getGe() {
        return ge;
    }

    public void setGe(int ge) {
        this.ge = ge;
    }

    public int getMn() {
        return mn;
    }

    public void setMn(int mn) {
        this.mn = mn;
    }

    public int getMu() {
        return mu;
    }

    public void setMu(int mu) {
        this.mu = mu;
    }

    public int getVa() {
        return va;
    }

    public void setVa(int va) {
        this.va = va;
    }

    public long getVd() {
        return vd;
    }

    public void setVd(long vd) {
        this.vd = vd;
    }

    public long getVe() {
        return ve;
    }

    public void setVe(long ve) {
        this.ve = ve;
    }

    public int getVb1() {
        return vb1;
    }

    public void setVb1(int vb1) {
        this.vb1 = vb1;
    }

    public long getVb2() {
        return vb2;
    }

    public void setVb2(long vb2) {
        this.vb2 = vb2;
    }

    public int getVb6() {
        return vb6;
    }

    public void setVb6(int vb6) {
        this.vb6 = vb6;
    }

    public int getVb12() {
        return vb12;
    }

    public void setVb12(int vb12) {
        this.vb12 = vb12;
    }

    public long getVc() {
        return vc;
    }

    public void setVc(long vc) {
        this.vc = vc;
    }

    public long getPantothenicAcid() {
        return pantothenicAcid;
    }

    public void setPantothenicAcid(long pantothenicAcid) {
        this.pantothenicAcid = pantothenicAcid;
    }

    public long getFolicAcid() {
        return folicAcid;
    }

    public void setFolicAcid(long folicAcid) {
        this.folicAcid = folicAcid;
    }

    public long getNicotinicAcidVpp() {
        return nicotinicAcidVpp;
    }

    public void setNicotinicAcidVpp(long nicotinicAcidVpp) {
        this.nicotinicAcidVpp = nicotinicAcidVpp;
    }

    public long getCholine() {
        return choline;
    }

    public void setCholine(long choline) {
        this.choline = choline;
    }

    public long getBiotin() {
        return biotin;
    }

    public void setBiotin(long biotin) {
        this.biotin = biotin;
    }
}
