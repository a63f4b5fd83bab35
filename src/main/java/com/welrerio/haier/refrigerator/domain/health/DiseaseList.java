/*
 * Holds a public list of Disease entries. It is used as the data part of HttpDiseases.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.util.ArrayList;

public class DiseaseList {

    public ArrayList<Disease> disease_list;
}
