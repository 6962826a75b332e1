#!/usr/bin/env bash
# Stand-in for the vendor's upgrade and download servers: lays out the served folder (the version
# on offer, and the built jar as both installers), makes the key store for the vendor's names with
# keytool, then serves that folder over HTTPS on port 443 (CL_UpgradeServer.java).
# Usage: bash stubs/run.sh [VERSION] [JAR]   (defaults: 2026.0.0, target/iavisio.jar)
set -e
here=$(cd "$(dirname "$0")" && pwd)
version=${1:-2026.0.0}
jar=${2:-$here/../target/iavisio.jar}
work=$here/work
mkdir -p "$work/www/UPGRADE" "$work/www/DOWNLOADS"
echo "$version" > "$work/www/UPGRADE/iaassistant.txt"
if [ -f "$jar" ]; then
	cp "$jar" "$work/www/DOWNLOADS/iaassistant_win32_setup.exe"
	cp "$jar" "$work/www/DOWNLOADS/java_iaassistant_install.jar"
fi
if [ ! -f "$work/truststore.p12" ]; then
	names=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$here/hosts")
	keytool -genkeypair -alias vendor -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.vendor.example \
		-ext "SAN=${names%,}" -keystore "$work/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
	keytool -exportcert -alias vendor -keystore "$work/keystore.p12" -storepass changeit -file "$work/vendor.cer"
	keytool -importcert -noprompt -alias vendor -file "$work/vendor.cer" -keystore "$work/truststore.p12" \
		-storetype PKCS12 -storepass changeit
fi
exec java "$here/CL_UpgradeServer.java" "$work/www" "$work/keystore.p12" changeit
