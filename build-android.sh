#!/bin/bash
# The Android part of the Maven build, run at generate-sources after the AARs are copied into
# target/aar: unpacks them, puts the AARs' classes on the class path, compiles the resources with Debian's aapt,
# writes Robolectric's test_config.properties and builds the office engine stand-in.
# Usage: build-android.sh <java.home>
set -e
cd "$(dirname "$0")"
JAVA_HOME="$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/libres $T/generated-sources/r $T/test-classes/com/android/tools $T/native

RES_ARGS=(-S src/main/res)
PACKAGES=()
for file in $T/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar=$T/aar/$name
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    if [ -d "$aar/res" ]; then
        # aapt1 rejects a format on android: attrs and <id> tags in values files, and an @id that
        # a layout declares only further down.
        rm -rf "$T/libres/$name" && cp -r "$aar/res" "$T/libres/$name"
        find "$T/libres/$name" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        find "$T/libres/$name" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
            -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
        RES_ARGS+=(-S "$T/libres/$name")
    fi
    if [ -s "$aar/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${RES_ARGS[@]}" -A stubs/assets -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
# The app's own R classes are the hand-written ones in src/main/java.
rm -f $T/generated-sources/r/com/mellatia/reader/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mellatia.reader
EOF

gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o $T/native/libandroidapp.so stubs/native/androidapp.c
