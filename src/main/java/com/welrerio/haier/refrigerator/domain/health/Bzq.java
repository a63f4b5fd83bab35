package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

public class Bzq implements Serializable {
}
