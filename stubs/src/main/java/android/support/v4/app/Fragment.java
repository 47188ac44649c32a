// Stand-in for the old support library's Fragment, which this AndroidX app never uses: arouter-compiler
// looks the type up while it reads @Route classes (Gradle's jetifier would map it to AndroidX) and
// stops without it; arouter-api checks a route's target against it. Nothing extends or creates it.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
