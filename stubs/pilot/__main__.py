# Stand-in for the outside "pilot" tool: only `config migrate`, the one command the supervisor
# core runs before it starts its components. It checks the data and global folders, makes sure
# the configuration folder and the log folder exist, and appends a line to log/pilot/migrations.log.
# Any other command is refused with exit code 2.
import argparse
import datetime
import os
import sys


def main(argv):
    parser = argparse.ArgumentParser(prog="pilot")
    parser.add_argument("-g", dest="global_dir", required=True)
    parser.add_argument("-d", dest="data_dir", required=True)
    parser.add_argument("-q", dest="quiet", action="store_true")
    parser.add_argument("command", nargs="+")
    args = parser.parse_args(argv)

    if args.command != ["config", "migrate"]:
        print("pilot stand-in: unsupported command: " + " ".join(args.command), file=sys.stderr)
        return 2

    for folder in (args.global_dir, args.data_dir):
        if not os.path.isdir(folder):
            print("pilot stand-in: folder does not exist: " + folder, file=sys.stderr)
            return 1

    os.makedirs(os.path.join(args.data_dir, "configuration"), exist_ok=True)
    log_dir = os.path.join(args.data_dir, "log", "pilot")
    os.makedirs(log_dir, exist_ok=True)
    with open(os.path.join(log_dir, "migrations.log"), "a") as log:
        log.write("%s config migrate: no migrations to run\n" % datetime.datetime.now().isoformat())
    if not args.quiet:
        print("No migrations to run")
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
