#!/usr/bin/env bash
# Starts or stops the local PostgreSQL server that holds the cache database for the tests and
# the example: scripts/postgres.sh start|stop
# Settings (environment variables, with their defaults):
#   PGCACHE_PORT=5432  PGCACHE_DB=cache  PGCACHE_USER=cache  PGCACHE_PASSWORD=cache
#   PGCACHE_DIR=/tmp/spreadsheet-pgcache-<port>  (data directory, made fresh on each start)
# The server listens on 127.0.0.1 only and runs as the postgres user when started by root.
set -e
port=${PGCACHE_PORT:-5432}
db=${PGCACHE_DB:-cache}
user=${PGCACHE_USER:-cache}
password=${PGCACHE_PASSWORD:-cache}
dir=${PGCACHE_DIR:-/tmp/spreadsheet-pgcache-$port}

bindir() {
	ls -d /usr/lib/postgresql/*/bin/initdb 2>/dev/null | sort -V | tail -n 1 | xargs -r dirname
}

as_server() {
	if [ "$(id -u)" = 0 ]; then
		runuser -u postgres -- "$@"
	else
		"$@"
	fi
}

case "$1" in
start)
	if [ -z "$(bindir)" ]; then
		apt-get update -q
		DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
	fi
	bin=$(bindir)
	rm -rf "$dir"
	mkdir -p "$dir"
	[ "$(id -u)" = 0 ] && chown postgres: "$dir"
	as_server "$bin/initdb" -D "$dir/data" -U postgres -A trust --auth-host=scram-sha-256 >"$dir/initdb.log"
	as_server "$bin/pg_ctl" -D "$dir/data" -l "$dir/server.log" -w \
		-o "-c listen_addresses=127.0.0.1 -p $port -k $dir" start >/dev/null
	# The cache user owns the cache database, so it may create tables in its public schema.
	as_server "$bin/psql" -q -X -v ON_ERROR_STOP=1 -h "$dir" -p "$port" -U postgres -d postgres \
		-v user="$user" -v password="$password" <<'SQL'
CREATE ROLE :"user" LOGIN PASSWORD :'password';
SQL
	as_server "$bin/createdb" -h "$dir" -p "$port" -U postgres -O "$user" "$db"
	echo "PostgreSQL cache: jdbc:postgresql://127.0.0.1:$port/$db (user $user)"
	;;
stop)
	if [ -d "$dir/data" ]; then
		as_server "$(bindir)/pg_ctl" -D "$dir/data" -m fast -w stop >/dev/null || true
		rm -rf "$dir"
	fi
	;;
*)
	echo "usage: $0 start|stop" >&2
	exit 2
	;;
esac
