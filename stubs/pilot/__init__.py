# Stand-in for the outside "pilot" command-line tool that the supervisor core runs as
# `python -m pilot -g GLOBAL -d DATA -q config migrate` (utilities.process.PilotCommand).
# Put the stubs/ folder on PYTHONPATH so `python -m pilot` finds it.
