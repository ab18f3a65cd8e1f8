#!/usr/bin/env bash
# Stands in for the device's own /system/bin/ping, which these machines lack: installs Debian's
# iputils-ping when no ping is there and links it at /system/bin/ping. Run as root.
set -e
if [ ! -x /system/bin/ping ]; then
	command -v ping >/dev/null || { apt-get update -q && apt-get install -y -q iputils-ping; } >/dev/null
	mkdir -p /system/bin
	ln -sf "$(command -v ping)" /system/bin/ping
fi
