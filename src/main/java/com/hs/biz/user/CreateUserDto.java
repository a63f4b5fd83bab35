package com.hs.biz.user;

import java.io.Serializable;
import java.util.List;

public class CreateUserDto implements Serializable {
}
