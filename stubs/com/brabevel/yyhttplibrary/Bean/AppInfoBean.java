// A stand-in for the maker's HTTP library bean (yyhttplibrary AppInfoBean), written for this app: the app only names the type.
package com.brabevel.yyhttplibrary.Bean;

public class AppInfoBean {
}
